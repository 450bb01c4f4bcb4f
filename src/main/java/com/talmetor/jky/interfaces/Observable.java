package com.talmetor.jky.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Observable<T> {

    /**
     * Each entry is a one-key map. The same key may appear in several entries with different
     * observers.
     */
    public final transient ArrayList<HashMap<String, T>> obserList = new ArrayList<HashMap<String, T>>();

    /**
     * Observer attached by using the interface object
     *
     * @param key      The registered object must contain a unique key for a quick search. Search the control this flag, such as any checking can be used.
     * @param observer Causes the component should be disposed of an interface object containing an update method for notifying the caller when a state change Observer object.
     */
    public void attachObserver(String key, T observer) {
        if (key == null || observer == null)
            throw new NullPointerException();
        // All reads and writes in this class lock on obserList itself.
        synchronized (obserList) {
            HashMap<String, T> map = new HashMap<String, T>();
            map.put(key, observer);
            // Maps compare by content: the same key with an equal observer is skipped, while the
            // same key with a different observer adds another entry.
            if (obserList.indexOf(map) == -1) {
                obserList.add(map);
            }
        }
    }

    /**
     * Observer logout the object represented by key
     *
     * @param key The interface object registration unique key; a null key throws NullPointerException.
     */
    public void detachObserver(String key) {
        if (key == null)
            throw new NullPointerException();
        synchronized (obserList) {
            Iterator<HashMap<String, T>> iterator = obserList.iterator();
            while (iterator.hasNext()) {
                // Every entry with a matching key is removed, not just the first. The break only
                // ends the inner loop over that entry's single-key map.
                for (Map.Entry<String, T> val : iterator.next().entrySet()) {
                    if (val.getKey().equals(key)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unregister all of the observer object
     */
    public void detachObservers() {
        synchronized (obserList) {
            // Removing the list from itself leaves it empty, the same as clear().
            obserList.removeAll(obserList);
        }
    }

    /**
     * get the total number of the registered objects Observer
     * @return number of the registered objects Observer
     */
    public int countObservers() {
        synchronized (obserList) {
            return obserList.size();
        }
    }

    /**
     * Scheduling each registrant Observer after the event is completed
     */
    public abstract void notifyObservers();

    /**
     * Scheduling registered Observer posting an object to the caller after the completion of the event
     *
     * @param key        The unique interface object registration key, according to this parameter will only traverse to the corresponding registration interface oblject (although the key may be repeated).
     * @param post       If you update Observer in Main Thread, setting the value to TRUE, Otherwise, setting the value to FALSE
     * @param parameters Pass implicitly to the interface object of objects, which according to the need to enforce conversion into concrete objects.
     */
    public abstract void notifyObserver(String key, boolean post,
                                        Object... parameters);
}
