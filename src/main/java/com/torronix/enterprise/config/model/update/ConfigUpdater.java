/*
 * Callback that ConfigEditor.edit calls once with the editor, so it can change the builder before
 * the config is built.
 */
package com.torronix.enterprise.config.model.update;

public interface ConfigUpdater {
    
    void update(ConfigEditor configEditor);
}
