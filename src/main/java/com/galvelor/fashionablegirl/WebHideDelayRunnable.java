/*
 * Waits six seconds and then sends 1301 to the activity's handler so the popup hides. An
 * interrupted sleep sends 1301 at once, so the popup still closes.
 */
package com.galvelor.fashionablegirl;

class WebHideDelayRunnable implements Runnable {
	final WebSearchHandler handler;
	
	WebHideDelayRunnable(WebSearchHandler webSearchHandler){
	    handler=webSearchHandler;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(6000);
			handler.activity.handler.sendMessage(handler.activity.handler.obtainMessage(
					1301));
		} catch (Exception e) {
			handler.activity.handler.sendMessage(handler.activity.handler.obtainMessage(
					1301));
		}
	}
}
