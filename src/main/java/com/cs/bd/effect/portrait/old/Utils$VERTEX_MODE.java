package com.cs.bd.effect.portrait.old;

/** 顶点位置*/
public enum Utils$VERTEX_MODE {
    /**dcab*/
    DCAB,
    /**abdc*/
    ABDC;
}
