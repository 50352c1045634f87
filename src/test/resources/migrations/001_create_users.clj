(ns migrations.001-create-users
  (:require [config.migrate-config :as config]))

(defn up [] (swap! config/ran conj "up 001-create-users"))

(defn down [] (swap! config/ran conj "down 001-create-users"))
