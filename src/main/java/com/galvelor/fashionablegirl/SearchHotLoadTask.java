package com.galvelor.fashionablegirl;

class SearchHotLoadTask implements Runnable {
    final SearchActivity activity;

    SearchHotLoadTask(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void run() {
        try {
            // hotLists must be set before 1103 is sent, because the handler reads it then.
            this.activity.hotLists = this.activity.dataRepository.getTodayWeekLists(this.activity);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1103));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
