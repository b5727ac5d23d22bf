package ru.curs.showcase.core.jython;

/**
 * Stand-in for the host application's JythonProc: the Java type that a module's proc class
 * extends, through which the host calls the module's getRawData.
 */
public interface JythonProc {
    /** A datapanel's description. */
    Object getRawData(JythonContext context);

    /** A webtext or xforms element's data. */
    Object getRawData(JythonContext context, String elementId);

    /** A geomap element's queries, run by the host on conn. */
    Object getRawData(JythonContext context, String elementId, Object conn);
}
