// Stand-in for Flutter's engine (no Dart runtime here): notes the entrypoint started and owns the engine's messenger.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();
    private DartEntrypoint running;

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (running != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        // This only records the entrypoint; unlike Flutter, no Dart code runs, so no call ever
        // comes from it.
        running = entrypoint;
    }

    public boolean isExecutingDart() {
        return running != null;
    }

    public void stop() {
        running = null;
        binaryMessenger.clear();
    }
}
