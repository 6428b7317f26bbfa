package com.galvelor.fashionablegirl;

class SearchQueryTask implements Runnable {
    final SearchActivity activity;
    private final String keyword;

    SearchQueryTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.keyword = str;
    }

    @Override
    public void run() {
        try {
            // keyword is fixed at construction, so each search needs a new task; resultItems is set
            // before 1101.
            this.activity.resultItems = this.activity.dataRepository.getResultList(this.activity, this.keyword);
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1101));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1001));
        }
    }
}
