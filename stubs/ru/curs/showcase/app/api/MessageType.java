package ru.curs.showcase.app.api;

/**
 * Stand-in for the host application's MessageType. The modules import it and use none of it.
 */
public enum MessageType {
}
