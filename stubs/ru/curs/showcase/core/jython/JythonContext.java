/*
 * Holds the four strings passed to the constructor and returns each unchanged.
 */
package ru.curs.showcase.core.jython;

/**
 * Stand-in for the host application's context, which the host hands to getRawData.
 */
public class JythonContext {
    private final String main;
    private final String additional;
    private final String session;
    private final String filter;

    public JythonContext(String main, String additional, String session, String filter) {
        this.main = main;
        this.additional = additional;
        this.session = session;
        this.filter = filter;
    }

    public String getMain() {
        return main;
    }

    public String getAdditional() {
        return additional;
    }

    public String getSession() {
        return session;
    }

    public String getFilter() {
        return filter;
    }
}
