/*
 * Checks three shared parts: the Otto bus, the gif cache and the download Watcher. JUnit makes a
 * new instance for each test, so received starts empty every time. Both the bus subscriber and the
 * Watcher write into it.
 */
package com.alvolio.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alvolio.erp.common.net.download.Watcher;
import com.alvolio.erp.event.BusProvider;
import com.alvolio.erp.event.functionEvent.RhythmFinishEvent;
import com.alvolio.erp.utils.BitmapMemoCache;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
    private final List<Object> received = new ArrayList<>();

    /**
     * Once this test object is registered, the bus calls this method for each posted
     * RhythmFinishEvent.
     */
    @Subscribe
    public void onRhythmFinish(RhythmFinishEvent event) {
        received.add(event.index);
    }

    @Test
    public void busDeliversAPostedEventToItsSubscriber() {
        BusProvider.getBusInstance().register(this);
        BusProvider.getBusInstance().post(new RhythmFinishEvent(4));
        // The check comes after unregister, so it relies on post delivering before it returns.
        BusProvider.getBusInstance().unregister(this);
        assertEquals(List.of(4), received);
    }

    @Test
    public void gifCacheGivesBackTheDrawableStoredUnderAKey() {
        GifDrawable gif = Mockito.mock(GifDrawable.class);
        BitmapMemoCache.getInstance().setGifDrawable("a", gif);
        assertSame(gif, BitmapMemoCache.getInstance().getGifDrawable("a"));
        // A key that was never stored gives null.
        assertNull(BitmapMemoCache.getInstance().getGifDrawable("b"));
    }

    @Test
    public void watcherTurnsEachNotificationIntoADataChange() {
        Observable observable = new Observable() {
            @Override
            public void notifyObservers(Object arg) {
                // java.util.Observable ignores notifyObservers until setChanged is called, so
                // every notification first marks a change.
                setChanged();
                super.notifyObservers(arg);
            }
        };
        observable.addObserver(new Watcher() {
            @Override
            public void ontifyDownloadDataChange() {
                received.add("changed");
            }
        });
        observable.notifyObservers("progress");
        // The Watcher must turn the single notification into exactly one ontifyDownloadDataChange
        // call.
        assertEquals(List.of("changed"), received);
    }
}
