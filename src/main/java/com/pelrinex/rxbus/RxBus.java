/*
 * A single process-wide instance holds a serialized PublishSubject. post wraps the key and object
 * in an Event and emits it. Each observable from toObservable keeps the events whose key and type
 * match, then casts them. Nothing is replayed, so subscribers see only events posted after they
 * subscribe.
 */
package com.pelrinex.rxbus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus over an Rx subject: post(key, obj) reaches the subscribers of
 * toObservable(key, type) whose type the object has, on the posting thread.
 */
public class RxBus {
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RxBus instance;
    /**
     * The serialized wrapper lets post be called from several threads at once without interleaving
     * onNext calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object key, Object obj) {
        bus.onNext(new Event(key, obj));
    }

    public <T> Observable<T> toObservable(final Object key, final Class<T> type) {
        return bus.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                Event event = (Event) o;
                // Keys compare with equals, so two equal key strings match even when they are
                // different instances; an object of a subclass of type also passes.
                return event.key.equals(key) && type.isInstance(event.obj);
            }
        }).map(new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                // Cannot fail, because the filter above has already checked isInstance.
                return type.cast(((Event) o).obj);
            }
        });
    }

    private static class Event {
        final Object key;
        final Object obj;

        Event(Object key, Object obj) {
            this.key = key;
            this.obj = obj;
        }
    }
}
