/*
 * Collects path handlers into a tree keyed by request-path descriptors and then mounts that tree
 * on a Ratpack chain. The Builder resolves each handler's parameter class to a descriptor, creates
 * any missing ancestor nodes, and places the handler at its node. bind then walks the tree: nodes
 * with children become prefixes and leaves become paths. Each bound handler turns every path token
 * collected so far into its parameter object through Jackson.
 */
package com.torronix.ratpack.http.path;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.torronix.annotations.Nullable;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import ratpack.handling.Chain;
import ratpack.handling.Context;
import ratpack.handling.Handler;

/**
 * There's no support for diff based updates or deletions.
 */
public final class RequestPathTree {

  /**
   * TreeMap keys are matched with compareTo, which for descriptors compares paths only, so
   * siblings with the same path string share one node whatever their type.
   */
  private final Map<RequestPathDescriptor<?>, Node2<?>> routes = new TreeMap<>();

  public Collection<Node2<?>> getRoutes() {
    return routes.values();
  }

  public static final class Node2<T> {
    @Nullable
    private PathHandler<T> handler;
    private final RequestPathDescriptor<T> descriptor;
    /**
     * Package-visible so the Builder and binding code can fill and walk it directly.
     */
    final Map<RequestPathDescriptor<?>, Node2<?>> children = new TreeMap<>();

    public Node2(RequestPathDescriptor<T> descriptor) {
      this.descriptor = descriptor;
    }

    @Nullable
    public PathHandler<T> getHandler() {
      return handler;
    }

    public RequestPathDescriptor<T> getDescriptor() {
      return descriptor;
    }

    public Collection<Node2<?>> getChildren() {
      return children.values();
    }
  }

  public static final class Builder {
    private final RequestPathTree tree = new RequestPathTree();

    public Builder addHandlers(Iterable<? extends PathHandler<?>> handlers) {
      handlers.forEach(this::addHandler);
      return this;
    }


    private <T, H extends PathHandler<T>> void addHandler(H handler) {
      register(RequestPathResolver.descriptorFor(PathHandler.paramTypeOf((Class<? extends PathHandler<T>>) handler.getClass())), handler);
    }

    public <T> Builder register(RequestPathDescriptor<T> descriptor, PathHandler<T> handler) {

      // find parent tree
      Map<RequestPathDescriptor<?>, Node2<?>> children;
      // A nested descriptor attaches under its parent's node, which nodeFor creates if no handler
      // was registered there yet.
      if (descriptor instanceof NestedPathDescriptor<?, T> nd) {
        children = nodeFor(nd.parent).children;
      } else {
        children = tree.routes;
      }

      attach(descriptor, handler, children);

      return this;
    }

    /**
     * Walks up through the parents recursively, creating handler-less placeholder nodes along the
     * way so children can be registered before their ancestors.
     */
    private <T> Node2<T> nodeFor(RequestPathDescriptor<T> descriptor) {
      Map<RequestPathDescriptor<?>, Node2<?>> children;
      if (descriptor instanceof NestedPathDescriptor<?, T> nd) {
        children = nodeFor(nd.parent).children;
      } else {
        children = tree.routes;
      }
      return (Node2<T>) children.computeIfAbsent(descriptor, d -> new Node2<>(descriptor));
    }

    private static <T> void attach(
        RequestPathDescriptor<T> descriptor,
        PathHandler<T> handler,
        Map<RequestPathDescriptor<?>, Node2<?>> children) {
      // An existing node keeps its children and receives the handler, which lets a placeholder
      // from nodeFor be filled later; a second handler for the same key throws.
      var node = children.compute(descriptor, (nestedDesc, nestedExisting) -> {
        Node2<T> nestedNode;
        if (nestedExisting == null) {
          nestedNode = new Node2<>(descriptor);
        } else {
          if (nestedExisting.handler != null) {
            throw new IllegalStateException("Overlapping handlers for descriptor: " + descriptor);
          }
          nestedNode = (Node2<T>) nestedExisting;
        }

        nestedNode.handler = handler;
        return nestedNode;
      });
    }

    public RequestPathTree build() {
      return tree;
    }
  }


  /**
   * Must run after the Builder has finished, because it binds a snapshot of the current nodes to
   * the chain.
   */
  public void bind(Chain chain, ObjectMapper mapper) throws Exception {
    bindAll(routes.values(), chain, mapper);
  }

  private static void bindAll(Collection<? extends Node2<?>> node2s, Chain chain, ObjectMapper mapper)
      throws Exception {
    for (Node2<?> node2 : node2s) {
      bindNode(node2, chain, mapper);
    }
  }

  private static <T> void bindNode(Node2<T> node, Chain chain, ObjectMapper mapper) throws Exception {
    RequestPathDescriptor<T> descriptor = node.getDescriptor();
    Collection<Node2<?>> children = node.getChildren();
    PathHandler<T> handler = node.getHandler();

    // A node with no children and no handler would bind nothing, so it fails fast.
    if (children.isEmpty()) {
      if (handler == null) {
        throw new IllegalStateException("node has no children and null handler: " + node);
      }
      // leaf
      chain.path(descriptor.path, toHandler(mapper, descriptor, handler));
    } else {
      // Node
      chain.prefix(descriptor.path, nested -> {
        // A prefix node with its own handler serves the prefix itself with nothing after it, while
        // its children serve the longer paths.
        if (handler != null) {
          // Partial handler, exact path
          nested.path(toHandler(mapper, descriptor, handler));
        }

        bindAll(node.children.values(), nested, mapper);
      });
    }
  }

  private static <T> Handler toHandler(ObjectMapper mapper, RequestPathDescriptor<T> descriptor, PathHandler<T> handler) {
    return ctx -> handler.handle(convertPath(mapper, descriptor, ctx), ctx);
  }

  /**
   * getAllPathTokens merges tokens from every enclosing prefix, so for "users/:id" then ":postId"
   * the map {id, postId} becomes fields of the parameter type.
   */
  private static <T> T convertPath(ObjectMapper objectMapper, RequestPathDescriptor<T> descriptor, Context ctx) {
    Map<String, String> allPathTokens = ctx.getAllPathTokens();
    return objectMapper.convertValue(allPathTokens, descriptor.type);
  }

  public void dump(PrintWriter writer) {
    routes.forEach((desc, node2) -> {
      dumpNode(0, writer, node2);
    });
  }

  /**
   * Indents two spaces per level and prints "/" with the path, followed by " - " and the handler's
   * toString when one is set.
   */
  private static void dumpNode(int level, PrintWriter writer, Node2<?> node2) {
    for (int i = 0; i < level; i++) {
      writer.write("  ");
    }

    writer.print("/");
    writer.print(node2.descriptor.path);
    if (node2.handler != null) {
      writer.print(" - ");
      writer.println(node2.handler);
    } else {
      writer.println("");
    }
    writer.flush();

    node2.children.forEach((c, cNode) -> dumpNode(level + 1, writer, cNode));
  }
}
