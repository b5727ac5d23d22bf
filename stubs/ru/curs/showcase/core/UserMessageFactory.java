package ru.curs.showcase.core;

import ru.curs.showcase.app.api.UserMessage;

/**
 * Stand-in for the host application's UserMessageFactory, which builds a message for a code.
 */
public class UserMessageFactory {
    public UserMessage build(int code, String text) {
        return new UserMessage(String.valueOf(code), text);
    }
}
