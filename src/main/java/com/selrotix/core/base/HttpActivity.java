package com.selrotix.core.base;

/**
 * A screen without a toolbar that makes requests; the request plumbing is BaseActivity's.
 */
public abstract class HttpActivity extends BaseActivity {
}
