package diary.journal.lock.mood.daily.activity;

import data.DataCleaner;

public class ClearDataThread extends Thread {

    public final ConfirmWithDataListener listener;

    public ClearDataThread(ConfirmWithDataListener confirmWithDataListener){
        this.listener = confirmWithDataListener;
    }

    @Override
    public void run() {
        DataCleaner.clear(this.listener.deleteListener.activity, DataCleaner.Mode.ALL);
    }
}
