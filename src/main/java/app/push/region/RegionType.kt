package app.push.region

/** The push channel chosen for the device's maker: One Huawei, Two vivo, Three OPPO, Four Xiaomi, Six default. */
enum class RegionType {
    RegionTypeOne, RegionTypeTwo, RegionTypeThree, RegionTypeFour, RegionTypeFive, RegionTypeSix
}
