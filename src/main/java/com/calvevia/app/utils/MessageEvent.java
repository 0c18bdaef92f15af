/*
 * Holds one final text set at construction; receivers read it but can never change it.
 */
package com.calvevia.app.utils;

/**
 * EventBus message carrying one text.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
