/*
 * Reporter2 that hands every forwarded report straight to EventUtil.dispatch.
 */
package net;

class EventForwarder implements Reporter2 {
   @Override
   public void forward(Report event) {
      EventUtil.dispatch(event);
   }
}
