/*
 * Builds, in code, the nested view tree of an express feed ad card in one of six styles chosen by
 * styleFlag, and exposes the empty slots that a caller fills with media, text, buttons and badges
 * through public View fields. The constructor does all the building. It picks a branch, derives
 * the card height as a fraction of containerWidth (in dp), and nests LinearLayouts whose children
 * are 0 along the layout axis with a weight, so each strip gets a share proportional to its
 * weight. createLinearLayout, createColumn, setRoundedBackground and dpToPx are the shared
 * helpers. buildSplitLayout and buildOverlay build the side-by-side layout and the corner-slot
 * overlay, writing into the same fields the branches write. unregisterShake separately detaches
 * the sensor listener held by the ShakeView in shakeHelper.
 */
package app.ad.express.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alliance.ssp.ad.utils.ShakeDetector;

import app.ad.express.log.LogConfig;
import ad.shake.ShakeView;
import app.common.TextFormatUtils;

/**
 * After construction, a slot field that is still null means the chosen style builds no such slot;
 * which fields are filled is listed at the end of each branch and helper.
 */
public final class ExpressFeedTemplate {
    // 上下文
    public Context context;
    // 容器宽度
    public int containerWidth = 0;

    // 布局样式标记
    public int styleFlag;

    // 卡片高宽比限制
    public int cardRatioLimit = 0;

    // 图片布局变体标记
    public int layoutVariant = 0;

    // 主容器布局
    public View rootLayout = null;
    // 媒体内容容器
    public View mediaContainer = null;
    // 内容信息容器
    public View contentBlock = null;
    // 信息填充容器
    public View infoColumn = null;
    // 描述文本容器
    public View descriptionBlock = null;
    // 按钮区域容器
    public View buttonBlock = null;
    // 左侧区域容器
    public View primaryView = null;
    // 额外区域容器（位于信息行左侧）
    public View extraView = null;
    // 头部区域容器
    public View headerView = null;

    // 图片区域容器
    public View firstImageBlock = null;
    /**
     * Second image cell of style 4: the right one of the two cells when layoutVariant is 2,
     * otherwise the middle one of three.
     */
    public View secondImageBlock = null;
    /**
     * Third image cell, filled only by style 4 when layoutVariant is not 2, so it stays null for
     * the two-image variant and for every other style.
     */
    public View thirdImageBlock = null;

    // 推广标签视图
    public View labelView = null;
    /**
     * Thin strip along the bottom edge of the overlay: 3 dp tall when buildSplitLayout sets it, 2
     * dp when buildOverlay does.
     */
    public View bottomBarView = null;
    /**
     * Top-left square slot of the overlay, sized from containerWidth: 4.5% of it in the split
     * layout, 7.8% in buildOverlay.
     */
    public View logoFrame = null;
    /**
     * Transparent full-size FrameLayout that holds the overlay slots; neither builder adds it to
     * any parent here, it is only stored.
     */
    public View overlayFrame = null;

    public View placeholderView = null;
    public View spacerView = null;
    /**
     * Bottom-centre slot, 40% by 8% of containerWidth, created only by buildOverlay, so styles 1,
     * 4 and 5 leave it null.
     */
    public View bottomGradient = null;

    // 是否存在头部
    public boolean hasHeader;

    /**
     * Nothing in this class assigns this field; unregisterShake reads its sensor manager and
     * detector.
     */
    public ShakeView shakeHelper;

    /**
     * Only styleFlag values 1 to 6 build anything; the switch has no default, so any other value
     * leaves rootLayout and every slot field null. cardRatioLimit is compared with a pixel-derived
     * number in styles 2, 4 and 6 only, and layoutVariant matters only to style 4.
     */
    public ExpressFeedTemplate(Context context, int containerWidth, int styleFlag, int cardRatioLimit, int layoutVariant, boolean hasHeader, boolean hasExtra) {
        this.context = context;
        this.containerWidth = containerWidth;
        this.styleFlag = styleFlag;
        this.cardRatioLimit = cardRatioLimit;
        this.layoutVariant = layoutVariant;

        // hasHeader is stored because buildSplitLayout reads it from the field; hasExtra is not
        // stored and is read only by style 6 below.
        this.hasHeader = hasHeader;

        "NMExpressFeedTemplate: styleFlag = ".concat(String.valueOf(styleFlag));
        String logTag = LogConfig.TAG;
        // Every branch sets rootLayout and mediaContainer; the other slot fields differ per style
        // and are assigned at the end of each branch.
        switch (styleFlag) {
            case 1:
                // Style 1 is the split layout with the media block to the left of the text column.
                buildSplitLayout(true);
                break;
            case 2:
                double heightBase_style2;
                // The header adds 10% of the width to the card height: 360 dp gives 306 dp with a
                // header and 270 dp without.
                if (hasHeader) {
                    heightBase_style2 = containerWidth * 0.85;
                } else {
                    heightBase_style2 = containerWidth * 0.75;
                }
                float numberDp = (float) heightBase_style2;
                float buttonWeight = 24f;
                float textWeight = 25f;
                // 获取文字大小
                double textSize = dpToPx(numberDp) * 0.9 / 16.0;
                // The height is converted to pixels before the 0.9/16 scaling, so this test
                // depends on screen density. 306 dp at density 3 is 918 px, giving 51.6; a
                // cardRatioLimit of 52 then adds 25 dp to the card and raises the button strip's
                // weight from 24 to 49, both growing by 25.
                if (textSize <= cardRatioLimit) {
                    numberDp += textWeight;
                    buttonWeight = 49f;
                }


                // The root is the only view with a size in pixels; every child below uses -1
                // (MATCH_PARENT) or 0 plus a weight, so all inner sizes scale from this box.
                // Orientation 1 is vertical and 0 horizontal.
                LinearLayout rootLayout_style2 = createLinearLayout(dpToPx(containerWidth), dpToPx(numberDp), 1f, 1);
                LinearLayout headerLayout_style2 = null;
                LinearLayout headerColumn_style2 = null;

                if (hasHeader) {
                    // Header strip of weight 36 with a flat fill (all corner radii zero); its
                    // middle 336 column is what headerView exposes.
                    headerLayout_style2 = createLinearLayout(-1, 0, 36f, 0);
                    setRoundedBackground(headerLayout_style2, "#FFF1F5F9", 0f, 0f, 0f, 0f);

                    LinearLayout headerPadding_style2 = createLinearLayout(0, -1, 12f, 1);
                    headerColumn_style2 = createColumn(336f);
                    LinearLayout headerPadding_style3 = createLinearLayout(0, -1, 12f, 1);

                    TextFormatUtils.addThreeViews(headerLayout_style2, headerPadding_style2, headerColumn_style2, headerPadding_style3);
                }

                // Main content strip of weight 296; with a header the root's weights total 332, so
                // the content gets 296/332 of the height.
                LinearLayout contentRoot_style2 = createLinearLayout(-1, 0, 296f, 0);
                rootLayout_style2.addView(contentRoot_style2);

                // The content strip is added before the header, so in this vertical root the
                // header strip is laid out below the content.
                if (hasHeader && headerLayout_style2 != null) {
                    rootLayout_style2.addView(headerLayout_style2);
                    headerView = headerColumn_style2;
                }

                // The horizontal weights 12 + 336 + 12 total 360, so the column takes 336/360 of
                // the width with equal side margins; the same 12/336/12 split recurs in every
                // branch and in the header.
                LinearLayout contentLeftPad_style2 = createLinearLayout(0, -1, 12f, 1);
                LinearLayout contentColumn_style2 = createLinearLayout(0, -1, 336f, 1);

                LinearLayout contentRightPad_style2 = createLinearLayout(0, -1, 12f, 1);
                TextFormatUtils.addThreeViews(contentRoot_style2, contentLeftPad_style2, contentColumn_style2, contentRightPad_style2);

                LinearLayout contentTopPad_style2 = createLinearLayout(-1, 0, 12f, 1);
                // Black box with 4 dp corners that gives the media area its backdrop; the
                // full-size FrameLayout inside becomes mediaContainer.
                LinearLayout mediaWrapper_style2 = createLinearLayout(-1, 0, 224f, 1);
                setRoundedBackground(mediaWrapper_style2, "#FF000000", 4f, 4f, 4f, 4f);

                FrameLayout mediaContainer_style2 = new FrameLayout(context);
                mediaContainer_style2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                mediaWrapper_style2.addView(mediaContainer_style2);

                // False means no bottom-left slot, so primaryView is left for the footer
                // assignment below; the overlay is only stored in fields.
                buildOverlay(false);

                LinearLayout contentMidPad_style2 = createLinearLayout(-1, 0, 12f, 1);
                // Empty strip whose weight is 24, or 49 after the height bump above; it is exposed
                // as contentBlock.
                LinearLayout contentButton_style2 = createLinearLayout(-1, 0, buttonWeight, 1);

                LinearLayout contentBottomPad_style2 = createLinearLayout(-1, 0, 12f, 1);
                LinearLayout footerLayout_style2 = createLinearLayout(-1, 0, 24f, 0);

                LinearLayout footerPad_style2 = createLinearLayout(-1, 0, 12f, 1);

                // Column order from the top: 12 pad, media 224, 12 pad, the contentBlock strip;
                // the 12 pad, 24 footer row and 12 pad are then handed to addThreeViews.
                contentColumn_style2.addView(contentTopPad_style2);
                contentColumn_style2.addView(mediaWrapper_style2);
                contentColumn_style2.addView(contentMidPad_style2);
                contentColumn_style2.addView(contentButton_style2);

                TextFormatUtils.addThreeViews(contentColumn_style2, contentBottomPad_style2, footerLayout_style2, footerPad_style2);

                // Footer row weights are 42 (primaryView), 8, 174 (infoColumn) and 12, then 80
                // (descriptionBlock), 6 and 20 (buttonBlock) handed to addThreeViews, 342 in all.
                LinearLayout footerLeftColumn_style2 = createLinearLayout(0, -1, 42f, 1);

                LinearLayout footerMidPad_style2 = createLinearLayout(0, -1, 8f, 1);

                // createColumn gives a vertical column whose children are centred in the strip's
                // height, used here for the text column.
                LinearLayout footerRightColumn_style2 = createColumn(174f);

                LinearLayout footerRightPad_style2 = createLinearLayout(0, -1, 12f, 1);

                LinearLayout descColumn_style2 = createLinearLayout(0, -1, 80f, 1);
                LinearLayout spacerTop_style2 = createLinearLayout(0, -1, 6f, 1);
                LinearLayout buttonColumn_style2 = createLinearLayout(0, -1, 20f, 1);

                footerLayout_style2.addView(footerLeftColumn_style2);
                footerLayout_style2.addView(footerMidPad_style2);
                footerLayout_style2.addView(footerRightColumn_style2);
                footerLayout_style2.addView(footerRightPad_style2);
                TextFormatUtils.addThreeViews(footerLayout_style2, descColumn_style2, spacerTop_style2, buttonColumn_style2);

                // Slot assignment for style 2; headerView was set above only when hasHeader is
                // true.
                this.rootLayout = rootLayout_style2;
                mediaContainer = mediaContainer_style2;
                contentBlock = contentButton_style2;
                infoColumn = footerRightColumn_style2;
                descriptionBlock = descColumn_style2;
                buttonBlock = buttonColumn_style2;
                primaryView = footerLeftColumn_style2;

                break;
            case 3:
                // Style 3 has no density check: the height is always 77.5% of the width with a
                // header or 67.5% without, and cardRatioLimit is ignored.
                double baseWidth;
                if (hasHeader) {
                    baseWidth = containerWidth * 0.775;
                } else {
                    baseWidth = containerWidth * 0.675;
                }

                float cardHeightCode = (float) baseWidth;

                // Same root construction as style 2: pixel width from containerWidth, pixel height
                // from the computed dp value.
                LinearLayout rootLayout_style3 = createLinearLayout(this.dpToPx(containerWidth), dpToPx(cardHeightCode), 1.0F, 1);
                // Content weight 243 against a 36 header when present; the column inside sums 12 +
                // 209 + 12 + 24 + 12 = 269.
                LinearLayout contentSection_style3 = createLinearLayout(-1, 0, 243.0F, 0);

                LinearLayout headerLayout_style3 = null;
                LinearLayout headerColumn_style3 = null;

                if (hasHeader) {
                    headerLayout_style3 = createLinearLayout(-1, 0, 36.0F, 0);
                    setRoundedBackground(headerLayout_style3, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);

                    LinearLayout headerLeftPad_style3 = createLinearLayout(0, -1, 12.0F, 1);
                    headerColumn_style3 = createColumn(336.0F);

                    LinearLayout headerRightPad_style3 = createLinearLayout(0, -1, 12.0F, 1);
                    TextFormatUtils.addThreeViews(headerLayout_style3, headerLeftPad_style3, headerColumn_style3, headerRightPad_style3);
                }

                rootLayout_style3.addView(contentSection_style3);

                // As in style 2 the header is added after the content, so it sits at the bottom of
                // the card.
                if (hasHeader && headerLayout_style3 != null) {
                    rootLayout_style3.addView(headerLayout_style3);
                    headerView = headerColumn_style3;
                }

                LinearLayout contentLeftPad_style3 = createLinearLayout(0, -1, 12.0F, 1);
                LinearLayout infoColumn_style3 = createLinearLayout(0, -1, 336.0F, 1);

                LinearLayout contentRightPad_style3 = createLinearLayout(0, -1, 12.0F, 1);
                TextFormatUtils.addThreeViews(contentSection_style3, contentLeftPad_style3, infoColumn_style3, contentRightPad_style3);

                LinearLayout infoTopPad_style3 = createLinearLayout(-1, 0, 12.0F, 1);
                LinearLayout mediaWrapper_style3 = createLinearLayout(-1, 0, 209.0F, 1);
                setRoundedBackground(mediaWrapper_style3, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);

                FrameLayout mediaContainer_style3 = new FrameLayout(context);
                mediaContainer_style3.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                mediaWrapper_style3.addView(mediaContainer_style3);

                // Same overlay as style 2, without the bottom-left slot.
                buildOverlay(false);

                LinearLayout infoBottomPad_style3 = createLinearLayout(-1, 0, 12.0F, 1);
                LinearLayout footerLayout_style3 = createLinearLayout(-1, 0, 24.0F, 0);
                LinearLayout footerPad_style3 = createLinearLayout(-1, 0, 12.0F, 1);

                // There is no weighted strip between media and footer in this style, so
                // contentBlock is not assigned in this branch and keeps its prior value, null on a
                // new object.
                infoColumn_style3.addView(infoTopPad_style3);
                infoColumn_style3.addView(mediaWrapper_style3);
                infoColumn_style3.addView(infoBottomPad_style3);
                infoColumn_style3.addView(footerLayout_style3);
                infoColumn_style3.addView(footerPad_style3);

                LinearLayout footerLeftColumn_style3 = createLinearLayout(0, -1, 42.0F, 1);
                LinearLayout footerMidPad_style3 = createLinearLayout(0, -1, 8.0F, 1);
                LinearLayout footerRightColumn_style3 = createColumn(174.0F);
                LinearLayout footerRightPad_style3 = createLinearLayout(0, -1, 12.0F, 1);

                LinearLayout descColumn_style3 = createLinearLayout(0, -1, 80.0F, 1);
                LinearLayout spacerTop_style3 = createLinearLayout(0, -1, 6.0F, 1);
                LinearLayout buttonColumn_style3 = createLinearLayout(0, -1, 20.0F, 1);

                footerLayout_style3.addView(footerLeftColumn_style3);
                footerLayout_style3.addView(footerMidPad_style3);
                footerLayout_style3.addView(footerRightColumn_style3);
                footerLayout_style3.addView(footerRightPad_style3);
                TextFormatUtils.addThreeViews(footerLayout_style3, descColumn_style3, spacerTop_style3, buttonColumn_style3);

                // Slot assignment for style 3, the same as style 2 except contentBlock.
                this.rootLayout = rootLayout_style3;
                this.mediaContainer = mediaContainer_style3;
                this.infoColumn = footerRightColumn_style3;
                this.descriptionBlock = descColumn_style3;
                this.buttonBlock = buttonColumn_style3;
                this.primaryView = footerLeftColumn_style3;

                break;
            case 4:
                // Same density-dependent check as style 2 on 53% or 43% of the width: 360 dp with
                // a header is 190.8 dp, 382 px at density 2, giving 21.5, so a limit of 22 adds 25
                // dp and sets the strip weight to 49.
                double heightBase_style4;
                if (hasHeader) {
                    heightBase_style4 = containerWidth * 0.53;
                } else {
                    heightBase_style4 = containerWidth * 0.43;
                }
                float cardHeight_style4 = (float) heightBase_style4;
                float mediaWeight_style4 = 24f;
                if (dpToPx(cardHeight_style4) * 0.9 / 16.0 <= cardRatioLimit) {
                    cardHeight_style4 = cardHeight_style4 + 25.0F;
                    mediaWeight_style4 = 49f;
                }

                LinearLayout rootLayout_style4 = createLinearLayout(dpToPx(containerWidth), dpToPx(cardHeight_style4), 1f, 1);
                LinearLayout headerLayout_style4 = null;
                LinearLayout headerColumn_style4 = null;

                // Content weight 181; the header, when present, again follows it in the vertical
                // root.
                LinearLayout contentRoot_style4 = createLinearLayout(-1, 0, 181f, 0);
                if (hasHeader) {
                    headerLayout_style4 = createLinearLayout(-1, 0, 36f, 0);
                    setRoundedBackground(headerLayout_style4, "#FFF1F5F9", 0f, 0f, 0f, 0f);

                    LinearLayout headerPadding_style4 = createLinearLayout(0, -1, 12f, 1);
                    headerColumn_style4 = createColumn(336f);
                    LinearLayout headerPadding_style4_2 = createLinearLayout(0, -1, 12f, 1);

                    TextFormatUtils.addThreeViews(headerLayout_style4, headerPadding_style4, headerColumn_style4, headerPadding_style4_2);
                }

                rootLayout_style4.addView(contentRoot_style4);
                if (hasHeader && headerLayout_style4 != null) {
                    rootLayout_style4.addView(headerLayout_style4);
                    headerView = headerColumn_style4;
                }

                LinearLayout contentLeftPad_style4 = createLinearLayout(0, -1, 12f, 1);
                LinearLayout contentColumn_style4 = createLinearLayout(0, -1, 336f, 1);

                LinearLayout contentRightPad_style4 = createLinearLayout(0, -1, 12f, 1);
                TextFormatUtils.addThreeViews(contentRoot_style4, contentLeftPad_style4, contentColumn_style4, contentRightPad_style4);

                LinearLayout contentTopPad_style4 = createLinearLayout(-1, 0, 12f, 1);
                // This strip takes the 24 or 49 weight and is exposed as contentBlock; unlike
                // style 2 it sits above the images and holds no media frame.
                LinearLayout mediaWrapper_style4 = createLinearLayout(-1, 0, mediaWeight_style4, 1);
                LinearLayout contentBottomPad_style4 = createLinearLayout(-1, 0, 12f, 1);

                // Weight-72 strip whose full-size FrameLayout becomes mediaContainer for this
                // style and hosts the row of image cells.
                LinearLayout imageGroup_style4 = createLinearLayout(-1, 0, 72f, 0);
                FrameLayout imageContainer_style4 = new FrameLayout(context);
                imageContainer_style4.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                imageGroup_style4.addView(imageContainer_style4);

                // Full-size horizontal row; its cells are chosen by layoutVariant below, and it is
                // put into the frame only after they are added.
                LinearLayout imagesContainer_style4 = createLinearLayout(-1, -1, 1.0F, 0);

                LinearLayout footerPadding_style4 = createLinearLayout(-1, 0, 12.0F, 1);
                LinearLayout footerLayout_style4 = createLinearLayout(-1, 0, 24.0F, 0);
                LinearLayout footerPadding_style4_2 = createLinearLayout(-1, 0, 12.0F, 1);

                contentColumn_style4.addView(contentTopPad_style4);
                contentColumn_style4.addView(mediaWrapper_style4);
                contentColumn_style4.addView(contentBottomPad_style4);
                contentColumn_style4.addView(imageGroup_style4);
                TextFormatUtils.addThreeViews(contentColumn_style4, footerPadding_style4, footerLayout_style4, footerPadding_style4_2);

                // layoutVariant 2 gives two cells, 166 + 4 + 166 = 336 wide; any other value gives
                // three, 109 + 4 + 109 + 4 + 109 = 335. Every cell gets the black backdrop with 4
                // dp corners.
                if (this.layoutVariant == 2) {
                    LinearLayout imageRightBorder_style4 = createLinearLayout(0, -1, 166f, 1);
                    setRoundedBackground(imageRightBorder_style4, "#FF000000", 4f, 4f, 4f, 4f);

                    LinearLayout imageMidPadding_style4 = createLinearLayout(0, -1, 4f, 1);
                    LinearLayout imageRightContainer_style4 = createLinearLayout(0, -1, 166f, 1);
                    setRoundedBackground(imageRightContainer_style4, "#FF000000", 4f, 4f, 4f, 4f);

                    TextFormatUtils.addThreeViews(imagesContainer_style4, imageRightBorder_style4, imageMidPadding_style4, imageRightContainer_style4);

                    this.firstImageBlock = imageRightBorder_style4;
                    this.secondImageBlock = imageRightContainer_style4;
                } else {
                    LinearLayout leftImageContainer_style4_1 = createLinearLayout(0, -1, 109f, 1);
                    setRoundedBackground(leftImageContainer_style4_1, "#FF000000", 4f, 4f, 4f, 4f);

                    LinearLayout leftImagePadding_style4 = createLinearLayout(0, -1, 4f, 1);
                    LinearLayout leftImageContainer_style4_2 = createLinearLayout(0, -1, 109f, 1);
                    setRoundedBackground(leftImageContainer_style4_2, "#FF000000", 4f, 4f, 4f, 4f);

                    LinearLayout rightImagePadding_style4 = createLinearLayout(0, -1, 4f, 1);
                    LinearLayout rightImageContainer_style4 = createLinearLayout(0, -1, 109f, 1);
                    setRoundedBackground(rightImageContainer_style4, "#FF000000", 4f, 4f, 4f, 4f);

                    imagesContainer_style4.addView(leftImageContainer_style4_1);
                    imagesContainer_style4.addView(leftImagePadding_style4);
                    imagesContainer_style4.addView(leftImageContainer_style4_2);
                    imagesContainer_style4.addView(rightImagePadding_style4);
                    imagesContainer_style4.addView(rightImageContainer_style4);

                    this.firstImageBlock = leftImageContainer_style4_1;
                    this.secondImageBlock = leftImageContainer_style4_2;
                    this.thirdImageBlock = rightImageContainer_style4;
                }

                imageContainer_style4.addView(imagesContainer_style4);

                LinearLayout footerLeftColumn_style4 = createLinearLayout(0, -1, 42.0F, 1);
                LinearLayout footerMidPad_style4 = createLinearLayout(0, -1, 8.0F, 1);
                LinearLayout footerRightColumn_style4 = createColumn(174.0F);
                LinearLayout footerRightPad_style4 = createLinearLayout(0, -1, 12.0F, 1);

                LinearLayout descColumn_style4 = createLinearLayout(0, -1, 80.0F, 1);
                LinearLayout spacerTop_style4 = createLinearLayout(0, -1, 6.0F, 1);
                LinearLayout buttonColumn_style4 = createLinearLayout(0, -1, 20.0F, 1);

                footerLayout_style4.addView(footerLeftColumn_style4);
                footerLayout_style4.addView(footerMidPad_style4);
                footerLayout_style4.addView(footerRightColumn_style4);
                footerLayout_style4.addView(footerRightPad_style4);
                TextFormatUtils.addThreeViews(footerLayout_style4, descColumn_style4, spacerTop_style4, buttonColumn_style4);

                // Style 4 calls no overlay builder, so logoFrame, overlayFrame, labelView,
                // bottomBarView and bottomGradient stay null.
                this.mediaContainer = imageContainer_style4;
                this.rootLayout = rootLayout_style4;
                this.contentBlock = mediaWrapper_style4;
                this.infoColumn = footerRightColumn_style4;
                this.descriptionBlock = descColumn_style4;
                this.buttonBlock = buttonColumn_style4;
                this.primaryView = footerLeftColumn_style4;
                break;
            // Style 5 is the split layout mirrored: the text column first and the media block on
            // the right.
            case 5:
                buildSplitLayout(false);
                break;
            case 6:
                // Card height is 90% of the width with a header or 80% without, then the same
                // pixel-based check; the variable named fontSize is a layout weight, 24 or 49, for
                // the strip exposed as contentBlock.
                float containerHeight = 0;
                if (hasHeader) {
                    containerHeight = (float) (containerWidth * 0.9);
                } else {
                    containerHeight = (float) (containerWidth * 0.8);
                }

                float fontSize = 24f;

                if (dpToPx(containerHeight) * 0.9 / 16.0 <= cardRatioLimit) {
                    containerHeight += 25.0F;
                    fontSize = 49f;
                }

                LinearLayout rootLayout_style6 = createLinearLayout(this.dpToPx(containerWidth), dpToPx(containerHeight), 1.0F, 1);
                LinearLayout headerSection_style6 = null;
                LinearLayout headerColumn_style6 = null;

                // Content weight 296, with the 36 header added after it when present.
                LinearLayout contentSection_style6 = createLinearLayout(-1, 0, 296.0F, 0);

                if (this.hasHeader) {
                    headerSection_style6 = createLinearLayout(-1, 0, 36.0F, 0);
                    setRoundedBackground(headerSection_style6, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);

                    LinearLayout headerLeftPad_style6 = createLinearLayout(0, -1, 12.0F, 1);
                    headerColumn_style6 = createColumn(336.0F);

                    LinearLayout headerRightPad_style6 = createLinearLayout(0, -1, 12.0F, 1);
                    TextFormatUtils.addThreeViews(headerSection_style6, headerLeftPad_style6, headerColumn_style6, headerRightPad_style6);
                }

                rootLayout_style6.addView(contentSection_style6);

                if (this.hasHeader && headerSection_style6 != null) {
                    rootLayout_style6.addView(headerSection_style6);
                    headerView = headerColumn_style6;
                }

                LinearLayout contentLeftPad_style6 = createLinearLayout(0, -1, 12.0F, 1);
                LinearLayout adComponent_style6 = createLinearLayout(0, -1, 336.0F, 1);

                LinearLayout contentRightPad_style6 = createLinearLayout(0, -1, 12.0F, 1);
                TextFormatUtils.addThreeViews(contentSection_style6, contentLeftPad_style6, adComponent_style6, contentRightPad_style6);

                LinearLayout contentTopPad_style6 = createLinearLayout(-1, 0, 12.0F, 1);
                // Info row of weight 32, placed above the media here, unlike styles 2 to 4 where
                // the footer follows the media.
                LinearLayout infoRow_style6 = createLinearLayout(-1, 0, 32.0F, 0);
                LinearLayout infoBottomPad_style6 = createLinearLayout(-1, 0, 12.0F, 1);

                LinearLayout mediaWrapper_style6 = createLinearLayout(-1, 0, fontSize, 1);

                LinearLayout mediaTopPad_style6 = createLinearLayout(-1, 0, 12.0F, 1);
                LinearLayout mediaWrapper_style6_inner1 = createLinearLayout(-1, 0, 197.0F, 1);
                setRoundedBackground(mediaWrapper_style6_inner1, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);

                FrameLayout mediaContainer_style6 = new FrameLayout(context);
                mediaContainer_style6.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                mediaWrapper_style6_inner1.addView(mediaContainer_style6);

                // True adds the bottom-left slot and points primaryView at it; this branch never
                // reassigns primaryView, so that slot is what callers get.
                buildOverlay(true);

                LinearLayout infoSpacer_style6 = createLinearLayout(-1, 0, 12.0F, 1);
                // Column order from the top: 12 pad, the 32 info row, 12 pad, the contentBlock
                // strip; then the 12 pad, the 197 media box and another 12 pad are handed to
                // addThreeViews.
                adComponent_style6.addView(contentTopPad_style6);
                adComponent_style6.addView(infoRow_style6);
                adComponent_style6.addView(infoBottomPad_style6);
                adComponent_style6.addView(mediaWrapper_style6);
                TextFormatUtils.addThreeViews(adComponent_style6, mediaTopPad_style6, mediaWrapper_style6_inner1, infoSpacer_style6);

                // 描述列左侧间距权重，存在额外区域时缩小
                float descSpacerWeight = 56.0F;
                // With the extra column, 32 + 12 are inserted at the start of the row and the
                // spacer drops from 56 to 12, so the row's weights total 354 either way and the
                // columns after it keep their widths.
                if (hasExtra) {
                    LinearLayout buttonColumn_style6 = createLinearLayout(0, -1, 32.0F, 1);
                    LinearLayout infoRightPad_style6 = createLinearLayout(0, -1, 12.0F, 1);

                    infoRow_style6.addView(buttonColumn_style6);
                    infoRow_style6.addView(infoRightPad_style6);

                    // This 32 column is exposed only as extraView; without hasExtra that field
                    // stays null.
                    this.extraView = buttonColumn_style6;
                    descSpacerWeight = 12.0F;
                }

                // Row weights 192, the spacer, 80, 6 and 20; the 192, 80 and 20 columns become
                // infoColumn, descriptionBlock and buttonBlock.
                LinearLayout descColumn_style6 = createColumn(192.0F);
                LinearLayout spacerTop_style6 = createLinearLayout(0, -1, descSpacerWeight, 1);
                // This variable is a new column in the outer scope, separate from the same-named
                // one inside the hasExtra block.
                LinearLayout buttonColumn_style6 = createColumn(80.0F);
                LinearLayout buttonPad_style6 = createLinearLayout(0, -1, 6.0F, 1);
                LinearLayout buttonSpacer_style6 = createLinearLayout(0, -1, 20.0F, 1);

                infoRow_style6.addView(descColumn_style6);
                infoRow_style6.addView(spacerTop_style6);
                infoRow_style6.addView(buttonColumn_style6);
                infoRow_style6.addView(buttonPad_style6);
                infoRow_style6.addView(buttonSpacer_style6);
                // Slot assignment for style 6; primaryView and extraView were already set above,
                // and firstImageBlock to thirdImageBlock stay null.
                this.rootLayout = rootLayout_style6;
                this.mediaContainer = mediaContainer_style6;
                this.contentBlock = mediaWrapper_style6;
                this.infoColumn = descColumn_style6;
                this.descriptionBlock = buttonColumn_style6;
                this.buttonBlock = buttonSpacer_style6;
                break;
        }
    }

    /**
     * 构建分割布局（居左或居右）
     *
     * @param alignLeft 媒体区域是否居左（true:居左，false:居右）
     */
    public final void buildSplitLayout(boolean alignLeft) {
        // Card height is 37% of the width with a header or 27% without: 360 dp gives 133.2 dp or
        // 97.2 dp.
        float widthCoefficient;
        if (this.hasHeader) {
            widthCoefficient = (float) (containerWidth * 0.37);
        } else {
            widthCoefficient = (float) (containerWidth * 0.27);
        }
        // 创建容器
        LinearLayout rootLayout_style = createLinearLayout(this.dpToPx(containerWidth), this.dpToPx(widthCoefficient), 1.0F, 1);
        LinearLayout headerSection_style = null;
        LinearLayout headerColumn_style = null;

        // Main row of weight 72, between a 12 pad above and a 12 pad below, with the 36 header
        // after them when present: 12 + 72 + 12 + 36 = 132.
        LinearLayout contentMainLayout_style = createLinearLayout(-1, 0, 72.0F, 0);

        if (this.hasHeader) {
            headerSection_style = createLinearLayout(-1, 0, 36.0F, 0);
            setRoundedBackground(headerSection_style, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);

            LinearLayout headerLeftPad_style = createLinearLayout(0, -1, 12.0F, 1);
            headerColumn_style = createColumn(336.0F);

            LinearLayout headerRightPad_style = createLinearLayout(0, -1, 12.0F, 1);
            TextFormatUtils.addThreeViews(headerSection_style, headerLeftPad_style, headerColumn_style, headerRightPad_style);
        }

        LinearLayout contentTopPad_style = createLinearLayout(-1, 0, 12.0F, 1);
        LinearLayout contentSection_style = createLinearLayout(-1, 0, 12.0F, 1);
        // The header is added after this call, which takes the top pad, main row and bottom pad,
        // so the header ends up at the bottom of the root.
        TextFormatUtils.addThreeViews(rootLayout_style, contentTopPad_style, contentMainLayout_style, contentSection_style);
        if (this.hasHeader && headerSection_style != null) {
            rootLayout_style.addView(headerSection_style);
            this.headerView = headerColumn_style;
        }


        LinearLayout contentLeftPad_style = createLinearLayout(0, -1, 12.0F, 1);
        // Media block of weight 128 with the black backdrop; mediaFrame inside becomes
        // mediaContainer.
        LinearLayout mediaWrapper_style = createLinearLayout(0, -1, 128.0F, 1);
        setRoundedBackground(mediaWrapper_style, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);

        FrameLayout mediaFrame = new FrameLayout(this.context);
        mediaFrame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        mediaWrapper_style.addView(mediaFrame);

        // The overlay is built inline instead of through buildOverlay, with smaller slots (logo
        // 4.5% of the width, badge 11.7% by 5%, label 8% by 3%, bottom strip 3 dp) and no
        // bottom-centre slot, so bottomGradient is not touched. The fill #00000000 has zero alpha.
        FrameLayout overlay = new FrameLayout(this.context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        overlay.setBackgroundColor(Color.parseColor("#00000000"));

        FrameLayout logo = new FrameLayout(this.context);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(this.dpToPx((float) (containerWidth * 0.045)), this.dpToPx((float) (containerWidth * 0.045)));
        // 8388659 is Gravity.START | TOP, 8388691 START | BOTTOM, 8388693 END | BOTTOM and 80
        // BOTTOM, placing logo, badge, label and strip top-left, bottom-left, bottom-right and
        // along the bottom edge.
        logoParams.gravity = 8388659;
        logoParams.setMargins(this.dpToPx(2.0F), this.dpToPx(2.0F), 0, 0);
        logo.setLayoutParams(logoParams);

        FrameLayout badge = new FrameLayout(this.context);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(this.dpToPx((float) (containerWidth * 0.117)), this.dpToPx((float) (containerWidth * 0.05)));
        badgeParams.gravity = 8388691;
        badge.setLayoutParams(badgeParams);

        FrameLayout label = new FrameLayout(this.context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(this.dpToPx((float) (containerWidth * 0.08)), this.dpToPx((float) (containerWidth * 0.03)));
        labelParams.gravity = 8388693;
        labelParams.setMargins(0, 0, this.dpToPx(2.0F), this.dpToPx(4.0F));
        label.setLayoutParams(labelParams);

        FrameLayout bottomBar = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(-1, this.dpToPx(3.0F));
        bottomBarParams.gravity = 80;
        bottomBar.setLayoutParams(bottomBarParams);

        overlay.addView(logo);
        overlay.addView(badge);
        overlay.addView(label);
        overlay.addView(bottomBar);

        this.logoFrame = logo;
        this.overlayFrame = overlay;
        // Here primaryView is the bottom-left badge of the overlay, not a footer column as in
        // styles 2 to 4.
        this.primaryView = badge;
        this.labelView = label;
        this.bottomBarView = bottomBar;

        LinearLayout midSpacer_style = createLinearLayout(0, -1, 12.0F, 1);
        // Row weights are 12, media 128, gap 12, info 196 and 12, 360 in all; alignLeft only swaps
        // the media block and the info column, and the 12 gap stays between them.
        LinearLayout infoColumn_style = createLinearLayout(0, -1, 196.0F, 1);
        LinearLayout rightPad_style = createLinearLayout(0, -1, 12.0F, 1);
        contentMainLayout_style.addView(contentLeftPad_style);
        if (alignLeft) {
            TextFormatUtils.addThreeViews(contentMainLayout_style, mediaWrapper_style, midSpacer_style, infoColumn_style);
        } else {
            TextFormatUtils.addThreeViews(contentMainLayout_style, infoColumn_style, midSpacer_style, mediaWrapper_style);
        }
        contentMainLayout_style.addView(rightPad_style);
        // Info column split 49 / 7 / 18: the top strip becomes contentBlock and the bottom one is
        // a horizontal row of its own.
        LinearLayout descColumn_style = createLinearLayout(-1, 0, 49.0F, 1);
        LinearLayout spacer_style = createLinearLayout(-1, 0, 7.0F, 1);
        LinearLayout buttonColumn_style = createLinearLayout(-1, 0, 18.0F, 0);
        TextFormatUtils.addThreeViews(infoColumn_style, descColumn_style, spacer_style, buttonColumn_style);


        // Bottom row weights 118, 6, 52, 6 and 20 become infoColumn, a gap, descriptionBlock, a
        // gap and buttonBlock.
        LinearLayout infoColumn_style_style = createLinearLayout(0, -1, 118.0F, 1);
        LinearLayout buttonPad_style = createLinearLayout(0, -1, 6.0F, 1);
        LinearLayout buttonColumn_style_style = createLinearLayout(0, -1, 52.0F, 1);
        LinearLayout buttonPad_style_style = createLinearLayout(0, -1, 6.0F, 1);
        LinearLayout buttonColumn_style_style2 = createLinearLayout(0, -1, 20.0F, 1);

        buttonColumn_style.addView(infoColumn_style_style);
        buttonColumn_style.addView(buttonPad_style);
        buttonColumn_style.addView(buttonColumn_style_style);
        buttonColumn_style.addView(buttonPad_style_style);
        buttonColumn_style.addView(buttonColumn_style_style2);

        this.rootLayout = rootLayout_style;
        this.mediaContainer = mediaFrame;
        this.contentBlock = descColumn_style;
        this.infoColumn = infoColumn_style_style;
        this.descriptionBlock = buttonColumn_style_style;
        this.buttonBlock = buttonColumn_style_style2;
    }

    /**
     * Builds a LinearLayout with params (width, height, weight); -1 means MATCH_PARENT and 0 lets
     * the weight size that axis. It returns null when context is null, and the builders call
     * addView on its results directly, so a non-null context is a precondition of construction.
     */
    public final LinearLayout createLinearLayout(int width, int height, float weight, int orientation) {
        LinearLayout linearLayout = null;
        if (context == null) {
            String logTag = LogConfig.TAG;
            return linearLayout;
        }
        linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * 创建列容器（用于标题、描述等文本区域）
     *
     * @param weight 权重值
     * @return 配置好的列容器
     */
    public final LinearLayout createColumn(float weight) {
        LinearLayout linearLayout = null;

        if (context == null) {
            String logTag = LogConfig.TAG;
            return linearLayout;
        }

        // Width is always 0 with the given weight, so it takes its width from the weight inside a
        // horizontal parent; vertical orientation with centred gravity stacks the children in the
        // middle of the strip's height.
        LinearLayout column = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, weight);

        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        column.setLayoutParams(params);

        return column;
    }

    /**
     * 构建覆盖层（包含Logo、标签等信息）
     *
     * @param hasAdditionalElements 是否包含左下角额外区域
     */
    public final void buildOverlay(boolean hasAdditionalElements) {
        // 创建覆盖层容器
        FrameLayout overlay = new FrameLayout(context);
        // Full-size overlay with slots sized as fractions of containerWidth; for 360 dp the logo
        // is 28.08 dp square before dpToPx turns it into whole pixels.
        overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        overlay.setBackgroundColor(Color.parseColor("#00000000"));

        // 创建Logo区域
        FrameLayout logoFrame = new FrameLayout(context);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(dpToPx((float) (containerWidth * 0.078)),
                dpToPx((float) (containerWidth * 0.078)));
        logoParams.gravity = 8388659;
        logoParams.setMargins(dpToPx(4), dpToPx(4), 0, 0);
        logoFrame.setLayoutParams(logoParams);

        // 如果有额外元素，创建左下角区域
        if (hasAdditionalElements) {
            // Bottom-left slot, 11.7% by 5% of the width and inset 8 dp from the left and bottom,
            // created only when requested.
            FrameLayout downloadFrame = new FrameLayout(context);
            FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(dpToPx((float) (containerWidth * 0.117)),
                    dpToPx((float) (containerWidth * 0.05)));
            downloadParams.setMargins(dpToPx(8), 0, 0, dpToPx(8));
            downloadParams.gravity = 8388691; // Bottom · Left
            downloadFrame.setLayoutParams(downloadParams);

            overlay.addView(downloadFrame);
            this.primaryView = downloadFrame;
        }

        // 创建推广标签区域
        FrameLayout promoFrame = new FrameLayout(context);
        // Bottom-right label slot, 10.6% by 5% of the width, inset 8 dp from the right and bottom.
        FrameLayout.LayoutParams promoParams = new FrameLayout.LayoutParams(dpToPx((float) (containerWidth * 0.106)),
                dpToPx((float) (containerWidth * 0.05)));
        promoParams.gravity = 8388693; // Bottom · Right
        promoParams.setMargins(0, 0, dpToPx(8), dpToPx(8));
        promoFrame.setLayoutParams(promoParams);

        // 创建底部条
        FrameLayout gradientFrame = new FrameLayout(context);
        // Full-width strip 2 dp tall along the bottom edge (gravity 80 is BOTTOM).
        FrameLayout.LayoutParams gradientParams = new FrameLayout.LayoutParams(-1, dpToPx(2));
        gradientParams.gravity = 80;
        gradientFrame.setLayoutParams(gradientParams);

        FrameLayout bottomFrame = new FrameLayout(context);
        // Bottom-centre slot (gravity 81 is BOTTOM | CENTER_HORIZONTAL), 40% by 8% of the width
        // and 5 dp above the bottom edge.
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(dpToPx((float) (containerWidth * 0.4)),
                dpToPx((float) (containerWidth * 0.08)));
        bottomParams.gravity = 81;
        bottomParams.setMargins(0, 0, 0, dpToPx(5));
        bottomFrame.setLayoutParams(bottomParams);

        // 添加到覆盖层
        overlay.addView(logoFrame);
        // FrameLayout draws later children over earlier ones, so the bottom-centre slot draws over
        // the 2 dp strip where they overlap, and the optional bottom-left slot, added first, is
        // beneath all of them.
        overlay.addView(promoFrame);
        overlay.addView(gradientFrame);
        overlay.addView(bottomFrame);

        // 保存引用
        this.logoFrame = logoFrame;
        // Each call replaces the previous references; the constructor calls this at most once per
        // object, and never for styles 1, 4 and 5.
        this.overlayFrame = overlay;
        this.labelView = promoFrame;
        this.bottomBarView = gradientFrame;
        this.bottomGradient = bottomFrame;
    }


    /**
     * 设置圆角背景
     *
     * @param view      要设置背景的控件
     * @param color     背景颜色（#FF000000 格式）
     * @param topLeft   左上角圆角（dp）
     * @param topRight  右上角圆角（dp）
     * @param bottomRight 右下角圆角（dp）
     * @param bottomLeft 左下角圆角（dp）
     */
    public final void setRoundedBackground(View view, String color, float topLeft, float topRight,
                                           float bottomRight, float bottomLeft) {
        if (view == null) return;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // callers here pass #AARRGGBB literals.
        drawable.setColor(Color.parseColor(color));

        // GradientDrawable takes eight radii, an x and y pair per corner in top-left, top-right,
        // bottom-right, bottom-left order; both values of a pair come from the same dp, so each
        // corner is circular.
        drawable.setCornerRadii(new float[] {
                dpToPx(topLeft), dpToPx(topLeft),
                dpToPx(topRight), dpToPx(topRight),
                dpToPx(bottomRight), dpToPx(bottomRight),
                dpToPx(bottomLeft), dpToPx(bottomLeft)
        });

        view.setBackground(drawable);
    }
    public final int dpToPx(float dp) {
        // Without a context the dp value is returned truncated, as if density were 1: 2.7 dp gives
        // 2.
        if(context == null){
            String logTag = LogConfig.TAG;
            return ((int)dp);
        }else {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            float density = displayMetrics.density;
            // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
            // density 1.5 is 4.5 + 0.5 = 5 px, and 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
            return ((int)(dp * density + 0.5f));
        }
    }

    /**
     * The listener is unregistered only when shakeHelper, its sensor manager and its detector are
     * all set. Both are then nulled, so a second call finds no sensor manager and does nothing.
     */
    public final void unregisterShake() {
        ShakeView shakeHelper = this.shakeHelper;
        if (shakeHelper != null) {
            SensorManager sensorManager = shakeHelper.sensorManager;
            if (sensorManager != null) {
                ShakeDetector shakeDetector = shakeHelper.detector;
                if (shakeDetector != null) {
                    sensorManager.unregisterListener(shakeDetector);
                    shakeHelper.sensorManager = null;
                    shakeHelper.detector = null;
                }
            }
        }
    }
}
