/*
 * Drops the local chat session after a close request, whether the server accepted it or not.
 */
package com.lorrolor.menu;

import com.lorrolor.config.AppConfig;
import com.lorrolor.net.RequestManager;
import com.lorrolor.net.ResponseListener;
import com.lorrolor.service.ChatSessionManager;

/**
 * 会话结束后的回调：丢弃会话，下次发送时重新登陆服务、申请会话
 */
class ExitCallback implements ResponseListener {

	ExitCallback(Chat chat) {
	}

	@Override
	public Object onParse(String response) throws Exception {
		return RequestManager.checkResult(response);
	}

	@Override
	public void onSuccess(Object result) {
		// Success and failure both end the session, so a close that is lost on the network still
		// leaves no stale session behind.
		end();
	}

	@Override
	public void onFailure(Exception error) {
		end();
	}

	private void end() {
		// Once agentServer is null, InitThread stops polling and CloseThread has nothing to close
		// until a new connection sets the server again.
		AppConfig.sessionStarted = false;
		AppConfig.agentServer = null;
		ChatSessionManager.reset();
	}
}
