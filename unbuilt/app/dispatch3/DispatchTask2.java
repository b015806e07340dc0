package app.dispatch3;

import androidx.profileinstaller.DeviceProfileWriter;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

import util.ListenerRegistry;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int intArgument;

    public DispatchTask2(Object target, int intArgument, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.intArgument = intArgument;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((DeviceProfileWriter) target).mDiagnostics.onResultReceived(intArgument, (Serializable) payload);
                return;
            default:
                for (ListenerRegistry.Entry holder :
                        (CopyOnWriteArraySet<ListenerRegistry.Entry>) target) {
                    if (holder.released) {
                        continue;
                    }
                    if (intArgument != -1) {
                        holder.flags.add(intArgument);
                    }
                    holder.flushing = true;
                    ((ListenerRegistry.Event) payload).invoke(holder.listener);
                }
        }
    }
}
