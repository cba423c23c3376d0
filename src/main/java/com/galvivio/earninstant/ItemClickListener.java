/*
 * Callback that receives the adapter position of a tapped list item.
 */
package com.galvivio.earninstant;

public interface ItemClickListener {

    public void onItemClick(int index);

}
