// Stand-in for Flutter's engine (no Dart runtime here): sends navigation calls on "flutter/navigation".
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

public class NavigationChannel {
    private final BinaryMessenger messenger;

    public NavigationChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void setInitialRoute(String initialRoute) {
        // Goes to this messenger's Java handler, not to Dart as in Flutter.
        messenger.send("flutter/navigation", new MethodCall("setInitialRoute", initialRoute), null);
    }
}
