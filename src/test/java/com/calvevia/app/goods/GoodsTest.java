package com.calvevia.app.goods;

import com.calvevia.app.support.TestBackend;

import org.junit.BeforeClass;

/** The goods part's tests: the backend runs before the Application reads its address. */
public abstract class GoodsTest {
    @BeforeClass
    public static void server() {
        TestBackend.start();
    }
}
