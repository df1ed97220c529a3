// Stand-in for the Hyphenate customer-service UI kit (not rebuilt here): builds the Intent that
// opens the chat screen, with what was set carried as the extras named below.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    public static final String EXTRA_SERVICE_IM_NUMBER = "im_service_number";
    public static final String EXTRA_TITLE_NAME = "title_name";
    public static final String EXTRA_SHOW_USER_NICK = "show_user_nick";
    public static final String EXTRA_VISITOR_NICK_NAME = "visitor_nick_name";
    public static final String EXTRA_SCHEDULE_AGENT = "schedule_agent";
    public static final String EXTRA_SCHEDULE_QUEUE = "schedule_queue";

    private final Context context;
    private final Intent intent = new Intent();
    private Class<?> targetClass;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, number);
        return this;
    }

    public IntentBuilder setTitleName(String title) {
        intent.putExtra(EXTRA_TITLE_NAME, title);
        return this;
    }

    public IntentBuilder setShowUserNick(boolean show) {
        intent.putExtra(EXTRA_SHOW_USER_NICK, show);
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo info) {
        // Only the nick name goes in, under its own key. The UI kit's builder passes the visitor
        // info itself, and the agent and queue setters below likewise carry only a name.
        if (info != null) intent.putExtra(EXTRA_VISITOR_NICK_NAME, info.getNickName());
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agent) {
        if (agent != null) intent.putExtra(EXTRA_SCHEDULE_AGENT, agent.getAgentName());
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queue) {
        if (queue != null) intent.putExtra(EXTRA_SCHEDULE_QUEUE, queue.getQueueName());
        return this;
    }

    /** An Intent to the target class; a non-Activity context also gets FLAG_ACTIVITY_NEW_TASK. */
    public Intent build() {
        intent.setClass(context, targetClass);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
