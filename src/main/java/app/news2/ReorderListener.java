/*
 * Receives the drag, move, selection and drag-start events sent by ReorderCallback.
 */
package app.news2;

public interface ReorderListener {
   void onDragFinished();

   void onItemMoved(int fromPosition, int toPosition);

   void onItemSelected();

   void onSwipeStarted();
}
