(ns migrations.003-add-index
  (:require [config.migrate-config :as config]))

(defn up [] (swap! config/ran conj "up 003-add-index"))

(defn down [] (swap! config/ran conj "down 003-add-index"))
