// Stand-in for an SDK's processing pipeline (shrunk names), which can't be had here.
package pipeline;

/** A pipeline of stages. */
public class Pipeline {
    /** One stage of the pipeline. */
    public static class Stage {
        public void attach(Pipeline pipeline) {
        }
    }

    /** Acts on a stage. */
    public interface Action {
        void dispatch(Stage stage, Pipeline pipeline);
    }
}
