/*
 * Converts a throwable's stack trace into JSON frames, each recording method, class, file, line
 * and whether the class is app code rather than framework code.
 */
package telemetry;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionInfo implements JsonSerializable {

    final Deque<StackFrame> frames = new ArrayDeque<>();

    public ExceptionInfo(Throwable exception) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            // push adds at the head, so the deque ends up reversed: a trace [thrower, caller,
            // main] iterates as main, caller, thrower.
            frames.push(new StackFrame(stackTrace[i]));
        }
    }


    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("frames", TelemetryUtils.toJsonArray(frames));
    }

    static class StackFrame implements JsonSerializable {

        private final String function;
        private final String module;
        private final String fileName;
        private final String absPath;
        /**
         * Copied from StackTraceElement.getLineNumber, which is negative when the line is unknown.
         */
        private final int lineNumber;
        private final boolean inApp;

        public StackFrame(StackTraceElement element) {
            this.function = element.getMethodName();
            this.module = element.getClassName();
            this.fileName = element.getFileName();
            this.absPath = fileName;
            this.lineNumber = element.getLineNumber();
            // inApp is false for classes that TelemetryUtils.isFrameworkClass recognises.
            this.inApp = !TelemetryUtils.isFrameworkClass(module);
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return new JSONObject()
                    .put("function", function)
                    .put("module", module)
                    .put("filename", absPath)
                    .put("abs_path", fileName)
                    .put("lineno", lineNumber)
                    .put("in_app", inApp);
        }
    }
}
