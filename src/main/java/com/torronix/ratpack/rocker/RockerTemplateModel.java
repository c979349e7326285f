package com.torronix.ratpack.rocker;

import com.fizzed.rocker.runtime.DefaultRockerModel;
import com.fizzed.rocker.runtime.StringBuilderOutput;

import java.io.IOException;

/**
 * Use or take inspiration from when implementing your own custom elements of {@link RockerFragment}s.
 */
public abstract class RockerTemplateModel extends DefaultRockerModel implements RockerFragment {

    @Override
    public void renderInto(AppRockerTemplate parent) throws IOException {
        // Renders straight into the parent's output, so the fragment shares the parent's writer
        // and escaping context.
        buildTemplate().__render(parent, null);
    }

    @Override
    public String asString() {
        // Renders the whole model on its own, into a fresh string buffer.
        return render(StringBuilderOutput::new).toString();
    }

    @Override
    public String toString() {
        return getClass().getName();
    }

}
