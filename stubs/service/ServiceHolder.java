// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package service;

import control.Request;
import core.Payload;
import model.Record;
import output.OutputSink;

public class ServiceHolder {
    public Listener listener = new Listener();
    public Listener callback = listener;

    public static class Listener {
        public Owner outer = new Owner();
    }

    public static class Owner {
        public final EventSet listeners = new EventSet();
        public final Collector collector = new Collector();
        public final Output output = new Output();
    }

    public static class EventSet {
        public void sendEvent(int eventFlag, Object event) {
        }
    }

    public static class Collector {
        public void onRequest(Request request) {
        }

        public void onOutputConfigured(OutputSink.Config config) {
        }
    }

    public static class Output {
        public void deliver(Record record, Payload payload) {
        }
    }
}
