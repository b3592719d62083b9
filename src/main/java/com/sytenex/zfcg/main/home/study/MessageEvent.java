package com.sytenex.zfcg.main.home.study;

/**
 * EventBus event of the exam screen: 33 an answer changed (a Bundle), 34 go to the next question,
 * 35 go to the question at the given index (an Integer).
 */
public class MessageEvent<T> {
    private final int type;
    private T messageBody;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, T messageBody) {
        this.type = type;
        this.messageBody = messageBody;
    }

    public int getType() {
        return type;
    }

    public T getMessageBody() {
        return messageBody;
    }
}
