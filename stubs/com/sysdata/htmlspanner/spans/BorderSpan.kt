// Stand-in for the HtmlSpanner fork (not served): the span type of a bordered block; the platform's Html never makes one, so the app's check for it finds none.
package com.sysdata.htmlspanner.spans

import android.text.style.ParagraphStyle

class BorderSpan : ParagraphStyle
