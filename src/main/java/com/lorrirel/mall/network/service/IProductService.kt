/*
 * Declares the Retrofit endpoints for home-page images, products with their tags and properties,
 * categories, and the shopping basket; each is a POST to a companion path resolved against the
 * base URL. Reads return a Single of retrofit's Response, which succeeds for any HTTP status and
 * leaves the status check to the caller. Basket writes return the raw ResponseBody, and
 * updateBasketItem alone uses an Observable.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.BasketItemBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductBannerBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProductBean
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.bean.ProductPropertyBean
import com.lorrirel.mall.bean.ProductTagBean
import com.lorrirel.mall.network.request.BasketRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProductBannerRequestBody
import com.lorrirel.mall.network.request.ProductCategoryRequestBody
import com.lorrirel.mall.network.request.ProductPageRequestBody
import com.lorrirel.mall.network.request.ProductRequestBody

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IProductService {
  companion object {
    // 首页图片
    const val INDEX_IMAGES = "indexImg/indexImgs"

    // 商品
    const val PRODUCT_INFO = "prod/info"
    const val PRODUCT_LIST = "prod/list"
    const val PRODUCT_TAG_LIST = "tag/prodTagList"
    const val PRODUCT_PROPERTY_LIST = "prop/listV2"

    // 类目
    const val CATEGORY_LIST = "category/list"
    const val CATEGORY_ROOT_LIST = "category/oneLevelList"

    // 购物车
    const val BASKET_ADD_ITEM = "basket/addItem"
    const val BASKET_DELETE = "basket/deleteItem"
    const val BASKET_CLEAR = "basket/deleteAll"
    const val BASKET_LIST = "basket/list"

    // 购物车
    const val BASKET_UPDATE_ITEM = "basket/updateItem"
  }

  /**
   * 获取首页图片
   * @return List[ProductBannerBean]
   */
  @POST(INDEX_IMAGES)
  fun getIndexImages(@Body requestBody: ProductBannerRequestBody): Single<Response<List<ProductBannerBean>>>

  /**
   * 商品相关
   */
  @POST(PRODUCT_INFO)
  fun getProductInfo (@Body requestBody: ProductRequestBody): Single<Response<ProductBean>>

  @POST(PRODUCT_LIST)
  fun getProductList(@Body productPageRequestBody: ProductPageRequestBody): Single<Response<PageListDataBean<ProductBaseBean>>>

  /**
   * Property lists are requested with ProductCategoryRequestBody, not a product body.
   */
  @POST(PRODUCT_PROPERTY_LIST)
  fun getPropertyList(@Body requestBody: ProductCategoryRequestBody): Single<Response<List<ProductPropertyBean>>>

  @POST(PRODUCT_TAG_LIST)
  fun getProductTagList(): Single<Response<List<ProductTagBean>>>

  /**
   * 分类相关
   */
  @POST(CATEGORY_LIST)
  fun getCategoryList(): Single<Response<List<ProductCategoryBean>>>

  /**
   * Both category calls send an empty POST body and return ProductCategoryBean lists; this one
   * targets the one-level path.
   */
  @POST(CATEGORY_ROOT_LIST)
  fun getCategoryRootList(): Single<Response<List<ProductCategoryBean>>>

  /**
   * 购物车相关
   */
  @POST(BASKET_ADD_ITEM)
  fun addBasketItem(@Body requestBody: BasketRequestBody): Single<ResponseBody>

  /**
   * Add, delete and update all send BasketRequestBody; deleteBasketAllItem takes no body.
   */
  @POST(BASKET_DELETE)
  fun deleteBasketItem(@Body requestBody: BasketRequestBody): Single<ResponseBody>

  @POST(BASKET_CLEAR)
  fun deleteBasketAllItem(): Single<ResponseBody>

  /**
   * Basket contents come back paged through PageListDataBean, driven by the PageRequestBody sent.
   */
  @POST(BASKET_LIST)
  fun getBasketList(@Body requestBody: PageRequestBody): Single<Response<PageListDataBean<BasketItemBean>>>

  /**
   * Observable rather than Single: it emits the one body and completes, and a non-2xx status
   * arrives as an HttpException error.
   */
  @POST(BASKET_UPDATE_ITEM)
  fun updateBasketItem(@Body requestBody: BasketRequestBody): Observable<ResponseBody>
}
