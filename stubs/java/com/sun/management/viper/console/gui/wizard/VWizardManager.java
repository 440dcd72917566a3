// Stand-in for the console host (not the host's code): a wizard's card flow. A card with no next
// or previous set follows the order in which the cards were added.
package com.sun.management.viper.console.gui.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VWizardManager {
    final List order = new ArrayList();
    private final Map next = new HashMap();
    private final Map previous = new HashMap();
    String current;

    public void setNext(String card, String nextCard) {
        next.put(card, nextCard);
    }

    public void setPrevious(String card, String previousCard) {
        previous.put(card, previousCard);
    }

    /** The name of the card showing. */
    public String getCurrent() {
        return current;
    }

    String getNext(String card) {
        return follow(next, card, 1);
    }

    String getPrevious(String card) {
        return follow(previous, card, -1);
    }

    private String follow(Map set, String card, int step) {
        if (set.containsKey(card))
            return (String) set.get(card);
        int i = order.indexOf(card) + step;
        return i >= 0 && i < order.size() ? (String) order.get(i) : null;
    }
}
