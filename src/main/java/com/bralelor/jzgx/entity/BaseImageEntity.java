/*
 * Abstract base that requires each subclass to supply an image path string.
 */
package com.bralelor.jzgx.entity;

public abstract class BaseImageEntity {
    public abstract String getPath();
}
