// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): the agent asked for.
package com.hyphenate.helpdesk.model;

public class AgentIdentityInfo {
    private final String agentName;

    AgentIdentityInfo(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}
