/*
 * Presents a buyout manager and a subscription manager as one SubscribeManager, forwarding each
 * call to both and merging their answers. Queries walk the managers in list order, so the first
 * subscribed one supplies the product. Both LiveData states are lazy mediators over the children's
 * LiveData, merged with all for subscribed and any for loading. subscribe starts every child with
 * one shared counting listener that reports once a child succeeds or all children have finished.
 */
package com.cs.bd.jaltanor.purchase.hybrid

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.subscribe.callback.BooleanCallback
import app.subscribe.callback.ResultError
import app.subscribe.callback.SubscribeManager
import app.subscribe.order.PurchasedProduct
import app.purchase.buyout.BuyoutManager
import app.purchase.observer2.HybridPurchaseObserver as HybridObserver
import app.purchase.subscribe.SubscribeManager as SubscribePurchaseManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 聚合订阅&购买
 *
 */
internal object HybridPurchaseManager : SubscribeManager {

  /**
   * List order decides which manager's product getPurchase returns when both are subscribed.
   */
  private val managers = listOf(BuyoutManager, SubscribePurchaseManager)

  override fun init() {
    managers.forEach { it.init() }
  }

  override fun subscribedState(): LiveData<Boolean> {
    return initObservable
  }

  override fun loadingState(): LiveData<Boolean> {
    return purchaseObservable
  }


  override fun isSubscribed(): Boolean {
    // 任一订阅即可
    return managers.any { it.isSubscribed() }
  }

  override fun isBusy(): Boolean {
    return managers.any { it.isBusy() }
  }


  override fun getPurchase(): PurchasedProduct? {
    // 返回首个已订阅者的商品
    for (manager in managers) {
      if (manager.isSubscribed())
        return manager.getPurchase()
    }
    return null
  }


  /**
   * Every child gets the same aggregate listener sized to the list, so the caller hears back on
   * the first success or after every child has answered.
   */
  override fun subscribe(context: Context, account: String, listener: BooleanCallback) {
    // 计数：需要等待所有结束才可结束
    val all = AggregatePurchaseListener(managers.size, listener)

    // call all managers!
    managers.forEach { child ->
      child.subscribe(context, account, all)
    }
  }


  /**
   * 所有来源均为 true 时才为 true
   * 处理多个字段组合，需要用 MediatorLiveData
   */
  private val initObservable by lazy {
    val async = managers.map { it.subscribedState() }
    CombinedLiveData(async) { map ->
      map.values.all { it }
    }
  }

  /**
   * 任一来源为 true 即为 true
   * 处理多个字段组合，需要用 MediatorLiveData
   */
  private val purchaseObservable by lazy {
    val async = managers.map { it.loadingState() }
    CombinedLiveData(async) { map ->
      map.values.any { it }
    }
  }


  /**
   * MediatorLiveData that keeps the latest value of each source under its list index and derives
   * its own value from that map through onCreateNewValue.
   */
  open class CombinedLiveData<T>(
    sources: List<LiveData<T>>,
    onCreateNewValue: (Map<Int, T>) -> T
  ) : MediatorLiveData<T>() {
    /**
     * 各来源的最新值，按来源索引存放
     */
    @JvmField val valuesByIndex = mutableMapOf<Int, T>()

    // register dispatch state.
    init {
      // Every source must already hold a non-null value, since the !! throws otherwise; that value
      // seeds the map before the observer for the index is added.
      sources.forEachIndexed { index, source ->
        // 1. init value.
        valuesByIndex[index] = source.value!!

        // 2. update dispatch.
        addSource(source, HybridObserver(this, index, onCreateNewValue))
      }
    }
  }

  /**
   * 聚合
   */
  private class AggregatePurchaseListener(
    private val total: Int,
    listener: BooleanCallback
  ) : BooleanCallback {

    /**
     * Set to null after the final callback, so later child results reach no one.
     */
    private var listener: BooleanCallback? = listener

    /**
     * The first onEnabled flips this flag, which makes later disabled and error callbacks return
     * early.
     */
    private val finished = AtomicBoolean(false)
    /**
     * Counts children that ended in onDisabled or onError; reaching total triggers the final
     * callback.
     */
    private val successCount = AtomicInteger(0)
    private val errorCount = AtomicInteger(0)


    override fun onEnabled() {
      if (finished.compareAndSet(false, true)) {
        // 有成功则回成功
        listener?.onEnabled()
        // clear listener!
        listener = null
      }
    }

    override fun onDisabled() {
      // 已成功则不作处理！
      if (finished.get()) {
        return
      }

      // 全部结束后才回调
      successCount.incrementAndGet().apply {
        if (this == total) {
          listener?.onDisabled()
          // clear listener!
          listener = null
        }
      }
    }

    /**
     * With total 2, one error then one disabled reaches 2 with one error, so the caller gets
     * onDisabled; two errors give onError with the last child's code and data.
     */
    override fun onError(code: Int, errorData: ResultError) {
      // 已成功则不作处理！
      if (finished.get()) {
        return
      }

      // 错误 +1
      errorCount.incrementAndGet()
      // 全部结束后才回调
      successCount.incrementAndGet().apply {
        if (this == total) {
          if (errorCount.get() == total) {
            // 全部都失败啦~
            listener?.onError(code, errorData)
          } else {
            // 部分失败时转为 Disabled
            listener?.onDisabled()
          }
          // clear listener!
          listener = null
        }
      }
    }
  }
}
