// Stand-in for update-app: receives exceptions raised while checking or parsing an update.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
