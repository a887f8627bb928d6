/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.chatroom;

/** Callbacks a chat tab gives to the room that hosts it. */
public interface OnFragmentListener {
    /** A tab asks the room to show (true) or hide (false) its share banner. */
    void onFragmentInteraction(boolean share);
}
