package ratpack.rocker;

import com.fizzed.rocker.ContentType;
import com.fizzed.rocker.RockerModel;
import com.fizzed.rocker.runtime.ArrayOfByteArraysOutput;
import com.google.inject.AbstractModule;

import io.netty.buffer.Unpooled;

import ratpack.handling.Context;
import ratpack.render.RendererSupport;

/**
 * Stands in for {@code RockerModule} of io.ratpack:ratpack-rocker, which is not on Maven Central: installed into a
 * Ratpack Guice registry, it renders Rocker templates ({@link RockerModel}) given to {@code ctx.render(..)} through
 * rocker-runtime and sends the output, as HTML in the template's charset for HTML templates.
 */
public class RockerModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(RockerRenderer.class).toInstance(new RockerRenderer());
    }

    static final class RockerRenderer extends RendererSupport<RockerModel> {

        @Override
        public void render(Context ctx, RockerModel model) {
            ArrayOfByteArraysOutput output = model.render(ArrayOfByteArraysOutput.FACTORY);
            if (output.getContentType() == ContentType.HTML) {
                ctx.getResponse().contentTypeIfNotSet("text/html;charset=" + output.getCharset().name());
            }
            ctx.getResponse().send(Unpooled.wrappedBuffer(output.getArrays().toArray(byte[][]::new)));
        }
    }
}
