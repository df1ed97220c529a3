// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): the skill group asked for.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo {
    private final String queueName;

    QueueIdentityInfo(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueName() {
        return queueName;
    }
}
