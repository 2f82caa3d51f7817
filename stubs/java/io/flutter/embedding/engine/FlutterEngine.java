// Stand-in for Flutter's engine (no Dart runtime here): a Dart executor and its navigation channel.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor.getBinaryMessenger());

    /**
     * The context is ignored; unlike Flutter, no native engine is loaded or attached.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    /** Stops the Dart side and drops the channels' handlers, with all that they hold. */
    public void destroy() {
        dartExecutor.stop();
    }
}
