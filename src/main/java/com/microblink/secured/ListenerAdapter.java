/*
 * Event-source listener that keeps a reference to its owning parent.
 */
package com.microblink.secured;

class ListenerAdapter implements EventSource.Listener {

    final ListenerOwner parent;

    ListenerAdapter(ListenerOwner parent){
        this.parent = parent;
    }

}
