package ru.curs.showcase.app.api;

/**
 * Stand-in for the host application's UserMessage: a message for the user, with its id.
 */
public class UserMessage {
    private final String id;
    private final String text;

    public UserMessage(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
