package com.lorrotro.sweetchat.base;

import java.io.Serializable;

/**
 * Root of the JSON models; Serializable so they can travel in Intents and Bundles.
 */
public class BaseModel implements Serializable {
}
