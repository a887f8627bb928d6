/*
 * A greeting card held by a SlideBean row; serializable like the row that carries it.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class CardBean implements Serializable {
}
