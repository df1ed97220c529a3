// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): builds the
// details a conversation starts with.
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    /** The given visitor info to fill in further, or a new one when null. */
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }

    public static AgentIdentityInfo createAgentIdentityInfo(String agentName) {
        return new AgentIdentityInfo(agentName);
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        return new QueueIdentityInfo(queueName);
    }
}
