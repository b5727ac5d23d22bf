package ru.curs.showcase.app.server.rest;

/**
 * Stand-in for the host application's JythonRestResult: a REST handler's response.
 */
public class JythonRestResult {
    private final String responseData;
    private final int responseCode;

    public JythonRestResult(String responseData, int responseCode) {
        this.responseData = responseData;
        this.responseCode = responseCode;
    }

    public String getResponseData() {
        return responseData;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
