// Stand-in for Flutter's engine (no Dart runtime here): routes calls from the Dart side (send) to each channel's handler.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void clear() {
        handlers.clear();
    }

    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.Result answer = reply != null ? reply : NO_REPLY;
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            answer.notImplemented();
            return;
        }
        try {
            // The handler runs at once on the caller's thread, while Flutter delivers calls from
            // Dart later, on the platform thread.
            handler.onMethodCall(call, answer);
        } catch (RuntimeException e) {
            answer.error("error", e.getMessage(), null);
        }
    }
}
