package ru.curs.showcase.core.jython;

import ru.curs.showcase.app.api.UserMessage;

/**
 * Stand-in for the host application's JythonDTO: what a proc returns, kept for the host to read.
 */
public class JythonDTO {
    private final String[] data;
    private final String settings;
    private final UserMessage userMessage;

    public JythonDTO(String data, String settings, UserMessage userMessage) {
        this(new String[] {data}, settings, userMessage);
    }

    /** data holds a geomap's SQL queries: the layers query, then the objects query. */
    public JythonDTO(String[] data, String settings) {
        this(data, settings, null);
    }

    private JythonDTO(String[] data, String settings, UserMessage userMessage) {
        this.data = data;
        this.settings = settings;
        this.userMessage = userMessage;
    }

    public String[] getData() {
        return data;
    }

    public String getSettings() {
        return settings;
    }

    public UserMessage getUserMessage() {
        return userMessage;
    }
}
