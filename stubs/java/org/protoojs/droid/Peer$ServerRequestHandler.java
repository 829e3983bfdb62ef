// Stand-in for protoo's Peer.ServerRequestHandler (named by its callers with its binary name):
// the answer to a request the server sent, accepted with data or rejected with a code and reason.
package org.protoojs.droid;

public interface Peer$ServerRequestHandler {
  void accept(String data);

  void reject(long code, String errorReason);
}
