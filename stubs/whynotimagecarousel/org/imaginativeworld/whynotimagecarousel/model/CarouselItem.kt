// Stand-in for the Why Not Image Carousel library: one page of the carousel (the app's pages carry their own data).
package org.imaginativeworld.whynotimagecarousel.model

class CarouselItem
